<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>课程学习</h1>
<@portalFooter deep="2"/>
</body>
</html>
