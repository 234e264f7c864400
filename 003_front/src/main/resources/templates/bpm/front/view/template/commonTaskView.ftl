<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>通用视图</title>
<#if urlTest??><script src="${urlTest}"></script></#if>
</head>
<body>
<h1>通用视图</h1>
<ul>
<#list viewList as view>
<li><a href="renderingViewIndex.do?viewCode=${view.viewCode!}">${view.viewComment!view.viewCode!}</a></li>
</#list>
</ul>
<#if currentView??>
<h2>${currentView.viewComment!currentView.viewCode!}</h2>
<@col_list viewId=currentView.viewId>
<form action="getPageViewDateForEasyui.do">
<input type="hidden" name="viewId" value="${currentView.viewId}">
<#list tag_list.searchColumns as c><label>${c.listComment!c.listName} <input name="${c.listName}"></label></#list>
<label>关键字 <input name="keyword"></label>
<button type="submit">查询</button>
</form>
</@col_list>
<#assign listView = currentView>
<#include "viewList.ftl">
</#if>
</body>
</html>
