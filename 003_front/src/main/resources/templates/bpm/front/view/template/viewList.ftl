<#-- The list of the view listView: its shown columns (col_list) and its rows (view_page_list). -->
<@col_list viewId=listView.viewId>
<table border="1">
<tr><#list tag_list.columns as c><th>${c.listComment!c.listName}</th></#list></tr>
<@view_page_list currentDirectView=listView>
<#list tag_map.data as row>
<tr><#list tag_list.columns as c><td>${(row[c.listName])!}</td></#list></tr>
</#list>
</table>
<p>${tag_map.meta.total} rows</p>
</@view_page_list>
</@col_list>
