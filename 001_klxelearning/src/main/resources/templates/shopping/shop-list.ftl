<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>商品列表</h1>
<@portalFooter deep="2"/>
</body>
</html>
