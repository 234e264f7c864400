<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>全部文件</title></head>
<body>
<h1>全部文件</h1>
<p>目录：${dirId!}，用户：${userId!}，单个文件上限：${maxFileUploadSize?c} 字节</p>
<form method="post" action="upload.do" enctype="multipart/form-data">
<input type="hidden" name="dirId" value="${dirId!}"> <input name="attName" placeholder="attName"> <input name="messageDigest" placeholder="messageDigest">
<input type="file" name="Filedata">
<button type="submit">上传</button>
</form>
</body>
</html>
