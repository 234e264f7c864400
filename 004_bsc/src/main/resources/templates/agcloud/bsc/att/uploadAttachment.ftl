<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>上传附件</title></head>
<body>
<h1>上传附件</h1>
<form method="post" action="uploadAttachmentInfoAndFile.do" enctype="multipart/form-data">
<input name="tableName" placeholder="tableName"> <input name="pkName" placeholder="pkName"> <input name="recordId" placeholder="recordId">
<input type="file" name="Filedata">
<button type="submit">上传</button>
</form>
</body>
</html>
