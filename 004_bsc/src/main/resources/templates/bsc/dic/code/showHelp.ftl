<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>数据字典帮助</title></head>
<body>
<h1>数据字典帮助</h1>
<p>导出：选择字典类型后导出为Excel（.xls）文件，含数据说明、数据字典类型列表、数据字典子项列表三个工作表。</p>
<p>导入：上传同样格式的Excel文件，类型编号尚不存在的类型及其子项会被导入；请不要修改第二、第三个工作表的表头。</p>
</body>
</html>
