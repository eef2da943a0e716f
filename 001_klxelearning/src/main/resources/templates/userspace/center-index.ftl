<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>个人中心</h1>
<div class="row">
<@portalUserCenter deep="2"/>
<div class="col-md-9">
<p>用户：${((userInfo.userName)!)?html}</p>
<p>频道：${channel?html}</p>
</div>
</div>
<@portalFooter deep="2"/>
</body>
</html>
