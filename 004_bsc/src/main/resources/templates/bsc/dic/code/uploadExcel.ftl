<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>导入数据字典</title></head>
<body>
<h1>导入数据字典</h1>
<form method="post" action="importExcel.do" enctype="multipart/form-data">
<input type="file" name="attachment" accept=".xls">
<button type="submit">导入</button>
</form>
</body>
</html>
