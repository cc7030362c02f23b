/*
 * Paged list wrapper for JSON results, holding page numbers, counts and the items. Its builder
 * wraps a plain local list, and in build() it treats zero page values as unset and fills in
 * defaults.
 */
package com.dalbera.lib.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.crypto.ReflectUtil;
import app.bean.AdItem;

import java.util.ArrayList;
import java.util.List;

public class ArrayDataBean<T> extends AdItem
{

    @JSONField(name = "currentPage")
    public int currentPage;

    @JSONField(name = "list")
    public List<T> list = new ArrayList<>();

    @JSONField(name = "totalCount")
    public int totalCount;

    @JSONField(name = "totalPage")
    public int totalPage;

    /**
     * An int flag rather than a boolean; the builder never sets it, so built beans keep 0.
     */
    @JSONField(name = "hasNext")
    public int hasNext;

    @Override
    public String toString() {
        return ReflectUtil.dumpFields(this);
    }

    public static class ArrayDataBuilder<T>
    {
        public int currentPage;

        public List<T> list;

        public int totalCount;

        public int totalPage;

        public ArrayDataBuilder() {
            currentPage = 0;
            totalPage = 0;
            totalCount = 0;
        }

        /**
         * Zero means unset: currentPage and totalPage become 1, and totalCount becomes the list
         * size, so a 5-item list with nothing else set gives page 1 of 1 with count 5. When
         * totalCount is 0, the list must be set first because its size is read here.
         */
        public ArrayDataBean<T> build() {
            if (currentPage == 0) {
                currentPage = 1;
            }
            if (totalPage == 0) {
                totalPage = 1;
            }
            if (totalCount == 0) {
                totalCount = list.size();
            }

            ArrayDataBean<T> bean = new ArrayDataBean<>();
            bean.currentPage = currentPage;
            bean.totalPage = totalPage;
            bean.totalCount = totalCount;
            // Assigns the same list reference, so later changes to the builder's list show in the
            // bean.
            bean.list = list;
            return bean;
        }

        public ArrayDataBuilder<T> setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public ArrayDataBuilder<T> setList(List<T> list) {
            this.list = list;
            return this;
        }

        public ArrayDataBuilder<T> setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public ArrayDataBuilder<T> setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }
    }
}
