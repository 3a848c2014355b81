package driver.hs.cn.entity.dto;

import java.io.Serializable;

/**
 * Trailer of a CarInfo; no screen of this app reads its fields yet.
 */
public class TrailerInfo implements Serializable {
}
