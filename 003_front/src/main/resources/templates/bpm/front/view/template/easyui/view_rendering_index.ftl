<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${viewComment!}</title></head>
<body>
<h1>${viewComment!}</h1>
<form action="getPageViewDateForEasyui.do">
<input type="hidden" name="viewId" value="${viewId}">
<#list bpmViewEntity.searchItemEntities as item><label>${item.title!} ${item.widgetsHtml!}</label></#list>
<label>关键字 <input name="keyword"></label>
<button type="submit">查询</button>
</form>
<#assign listView = currentView>
<#include "../viewList.ftl">
</body>
</html>
