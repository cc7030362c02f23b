package com.dalbera.archive.tk.bean.quadatia;

/**
 * One recipe of the encyclopedia: its picture and name, and how it is made. It is shown in the
 * floating window's goods grid, so it is a goods entry.
 */
public class TkFoodsBean extends TkGoodsBean {
}
