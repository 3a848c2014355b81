/*
 * Development-environment addresses held as non-static package-private fields, so they can be read
 * only through an instance from this package.
 */
package driver.hs.cn.constrant;

public class DomainConstant {

    String HTTP_ADDRESS_DEV = "http://cms.dev.example/";
    String ZUS_USERPROTOCOL_DEV = "http://agreement.dev.example/#/xieyi";
    String USER_AGREEMENT_DEV = "http://agreement.dev.example/#/regAgreement";

}
