<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>商品详情</h1>
<@portalFooter deep="2"/>
</body>
</html>
