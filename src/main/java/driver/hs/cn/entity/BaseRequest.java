/*
 * Request envelope whose sign is recomputed from account followed by encrypt through
 * MD5Encode.encrypt every time setEncrypt runs.
 */
package driver.hs.cn.entity;

import driver.hs.cn.utils.MD5Encode;

public class BaseRequest {

    private String account= "YOUR_OCR_SYS_CODE";
    private String encrypt;
    private String trailer;
    private String sign;

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
        // Setting encrypt again replaces sign. A null encrypt still signs, because the
        // concatenation yields account followed by the text null.
        sign = MD5Encode.encrypt(account+encrypt);
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }
}
