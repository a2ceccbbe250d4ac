/*
 * Holds how codes are collected across reads: the method, a same-code filter, output on each read,
 * three code counts and a search timeout, all public and with no defaults set here.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * 複数コードの収集設定
 */
public class Collection {
    /**
     * 収集方法<p>
     * {@link Method}
     */
    public Method method;
    public enum Method {
        /** 収集しない（1コードずつ読み取る） */
        DISABLE,
        /** 一度に複数コードを読み取る */
        READ_AT_ONCE,
        /** 複数回の読取で蓄積する */
        ACCUMULATE,
    }

    /** 同じコードを除外する */
    public boolean rejectSameCode;
    /** 蓄積中も読取ごとに出力する */
    public boolean outputEveryTime;
    /** 蓄積するコードの数 */
    public int codeCountAccumulate;
    /** 蓄積で一度に読み取るコードの数 */
    public int codeCountAccumulateAtOnce;
    /** 一度に読み取るコードの数 */
    public int codeCountReadAtOnce;
    /** コード探索のタイムアウト */
    public int searchTimeout;
}
