<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>课程详情</h1>
<@portalFooter deep="2"/>
</body>
</html>
