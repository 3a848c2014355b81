package driver.hs.cn.constrant;

/**
 * Declaration order fixes ordinal() and compareTo, so reordering changes both.
 */
public enum Env {
    SIT,  //测试
    PRE,  //预发布
    DEV,  //开发
    PRD;  //生产环境
}
