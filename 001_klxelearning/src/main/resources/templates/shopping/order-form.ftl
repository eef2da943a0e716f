<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>确认订单</h1>
<@portalFooter deep="2"/>
</body>
</html>
