<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>编辑配置项</title></head>
<body>
<h1>编辑配置项</h1>
<#escape x as x?html>
<form method="post" action="saveConfig.do">
<input type="hidden" name="configId" value="${form.configId!}">
<label>配置项标题 <input name="configTitle" value="${form.configTitle!}"></label>
<label>配置项 <input name="configKey" value="${form.configKey!}"></label>
<label>配置值 <input name="configValue" value="${form.configValue!}"></label>
<label>是否启用 <input name="isActive" value="${form.isActive!}"></label>
<label>备注说明 <input name="configMemo" value="${form.configMemo!}"></label>
<button type="submit">保存</button>
</form>
</#escape>
</body>
</html>
