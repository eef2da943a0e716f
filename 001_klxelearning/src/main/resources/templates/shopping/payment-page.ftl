<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>订单支付</h1>
<@portalFooter deep="2"/>
</body>
</html>
