/*
 * Holds the Intent extra names that the liveness activity writes and its caller reads, covering
 * status, description and verification packages.
 */
package com.altevia.liveness;

/**
 * 自定义结果返回字段
 *
 */
public final class LivenessResultKeys {
    public static final String statusKey = "key_statue";
    public static final String descKey = "key_desc";//成功或失败描述
    public static final String verificationPackageKey = "key_verification_package";
    public static final String verificationPackageFullKey = "key_verification_package_full";
}
