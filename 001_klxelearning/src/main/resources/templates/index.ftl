<!DOCTYPE html>
<html>
<@portalHeader deep="1"/>
<body>
<h1>首页</h1>
<@portalLearningCenter deep="1"/>
<@portalFooter deep="1"/>
</body>
</html>
