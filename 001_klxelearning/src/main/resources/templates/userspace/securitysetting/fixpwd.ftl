<!DOCTYPE html>
<html>
<@portalHeader deep="2"/>
<body>
<h1>修改密码</h1>
<form method="post" action="updateUserPwd">
<input type="password" name="oldPassword">
<input type="password" name="password">
<button type="submit">保存</button>
</form>
<@portalFooter deep="2"/>
</body>
</html>
