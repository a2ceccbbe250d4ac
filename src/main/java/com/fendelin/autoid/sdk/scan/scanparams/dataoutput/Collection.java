/*
 * Settings for how collected codes are output: an order string, a sub-order string made of
 * CodeSubOrder digits, a separator choice with an optional custom character, and an inter-code
 * delay. All fields are public and mutable. The String and enum fields stay null until setDefault
 * assigns them.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

/**
 * Fields are read and written directly, with no validation of the order or subOrder strings.
 */
public class Collection {
    /**
     * コードの出力順序<p>
     * 【初期値】<p>
     * 空文字
     */
    public String order;

    public enum CodeSubOrder{

        /**
         * 0：スキャンされた順番のみ
         */
        SCAN_TIME_ORDER("0"),
        /**
         * 1：アルファベット順
         */
        ALPHABETICAL_ORDER("1"),
        /**
         * 2：上→下の順番
         */
        TOP_TO_BOTTOM("2"),
        /**
         * 3：左→右の順番
         */
        LEFT_TO_RIGHT("3");

        /** 順序*/
        private String value;

        /** コンストラクタ
         * @param value 順序(0,1,2,3)
         */
        private CodeSubOrder(String value){
            // Each constant stores its digit as a String. The default subOrder "0123" is the four
            // values concatenated in declaration order.
            this.value = value;
        }

        /** 順序を取得する
         * @return 順序（0,1,2,3）
         */
        public String getValue(){
            return this.value;
        }
    }

    /**
     * コードのサブ出力順序<p>
     * 【初期値】<p>
     * 0123
     */
    public String subOrder;


    /** セパレータ*/
    public CodeSeparator separator;

    public enum CodeSeparator {
        /**
         * 区切り文字なし
         */
        NONE,
        /**
         * Tabキーで区切る
         */
        TAB_KEY,
        /**
         * Enterキーで区切る
         */
        ENTER_KEY,
        /**
         * Ctrlを押しながらEnterで区切る
         */
        CTRL_ENTER_KEY,
        /**
         * EditorActionで区切る
         */
        EDITOR_ACTION,
        /**
         * 任意の文字で区切る。（anyCharacterを使用する）
         */
        ANY_CHARACTER
    }

    /**
     * 区切りに使う任意の文字
     */
    public String anyCharacter;

    /** コードの出力間隔*/
    public int interDelay;


    public void setDefault(){
        // Sets all five fields together, so calling this before use avoids null order, subOrder,
        // separator and anyCharacter.
        this.order = "";
        this.subOrder = "0123";
        this.separator = CodeSeparator.NONE;
        this.anyCharacter = "";
        this.interDelay = 0;
    }
}
