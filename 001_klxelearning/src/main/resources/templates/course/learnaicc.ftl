<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>课件学习</h1>
<@portalFooter deep="2"/>
</body>
</html>
