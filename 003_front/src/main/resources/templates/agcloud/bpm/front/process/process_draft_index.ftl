<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>发起流程</title></head>
<body>
<h1>发起流程</h1>
<#list categList![] as categ>
<h2>${categ.categoryName!}</h2>
<ul>
<#list categ.tplAppList![] as app>
    <li><a href="initDraftProcess.do?appId=${app.appId!}">${app.appComment!app.appCode!}</a></li>
</#list>
</ul>
</#list>
</body>
</html>
