<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>购物车</h1>
<@portalFooter deep="2"/>
</body>
</html>
