/*
 * Result of getDicInfoByKey: a list of value and flag string pairs.
 */
package com.cyvadex.h5toapp.bean

class DicInfoByKeyBean(val list: List<Dic>) {

    class Dic(val value: String, val flag: String)
}
