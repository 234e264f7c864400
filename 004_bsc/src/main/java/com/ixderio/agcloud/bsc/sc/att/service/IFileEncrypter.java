package com.ixderio.agcloud.bsc.sc.att.service;

/**
 * 
 * @ClassName: IFileEncrypter  
 * @Description: 文件加密解密接口
 *
 */
public interface IFileEncrypter {
	
	/**
	 * 文件和base64字节加密
	 * @param decrypted
	 * @return
	 */
	public String encrypt(String decrypted);
	
	/**
	 * 文件和base64编码的字节解密
	 * @param encrypted
	 * @return
	 */
	public String decrypt(String encrypted);
	
}
