<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>支付成功</h1>
<@portalFooter deep="2"/>
</body>
</html>
