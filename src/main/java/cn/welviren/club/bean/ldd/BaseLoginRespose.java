package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.BaseRespose;

/**
 * Head of the sign-in answers, the same as every other answer's.
 */
public class BaseLoginRespose extends BaseRespose {
}
