package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * UpdateParamの値の種類<p>
 * 序数でParcelに書かれるため、並び順を変えてはならない
 */
public enum ParamType {
    /** bool値 */
    BOOLEAN,
    /** int値 */
    INT,
    /** float値 */
    FLOAT,
    /** String値 */
    STRING,
}
