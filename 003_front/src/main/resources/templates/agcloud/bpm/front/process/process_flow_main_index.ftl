<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>流程办理</title></head>
<body>
<h1>${appComment!"流程办理"}</h1>
<#if initError??>
<p class="error">${initError}</p>
<#else>
<dl>
<#list ["taskId", "taskName", "processInstanceId", "currTaskDefId", "currProcDefVersion", "viewId", "isCheck",
        "flowdefKey", "flowModel", "appFlowdefId", "masterEntityKey", "busRecordId", "recordIds", "formJson"] as key>
<#if .vars[key]??>
    <dt>${key}</dt><dd id="${key}">${.vars[key]?string}</dd>
</#if>
</#list>
</dl>
</#if>
</body>
</html>
