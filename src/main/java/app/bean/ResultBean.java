/*
 * Generic API response envelope holding a numeric code, a msg string and a payload of type T,
 * which fastjson maps to the code, msg and data keys. The nested PageResultBuilder collects a page
 * number, counts and items through chained setters. build then wraps them in an ArrayDataBean
 * inside a new ResultBean, whose code and msg keep their defaults.
 */
package app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.ArrayDataBean;

import app.crypto.ReflectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so that a response can be passed in fragment arguments.
 */
public class ResultBean<T> implements Serializable {
    public static class PageResultBuilder<T>{
        public int page = 0;
        public List<T> items;
        public int total = 0;
        public int pageSize = 0;

        public PageResultBuilder() {
        }


        public PageResultBuilder<T> setPage(int page) {
            this.page = page;
            return this;
        }

        public PageResultBuilder<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }

        /**
         * Takes a raw List, so items of any element type are accepted without checks. The list is
         * created on first use; if one was passed to setItems, addAll appends into that
         * caller-owned list. A null argument throws NullPointerException.
         */
        public PageResultBuilder<T> addItems(List items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            return this;
        }

        public PageResultBuilder<T> setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PageResultBuilder<T> setTotal(int total) {
            this.total = total;
            return this;
        }

        public ResultBean<ArrayDataBean<T>> build() {
            // The built page never carries a null list; if nothing was added, build yields an
            // empty list.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            ResultBean resultBean = new ResultBean();
            resultBean.setData(
                    new ArrayDataBean.ArrayDataBuilder<T>()
                            .setCurrentPage(this.page)
                            .setTotalPage(this.total)
                            .setTotalCount(this.pageSize)
                            .setList(this.items)
                            .build());
            return resultBean;
        }
    }

    public ResultBean() {
    }

    public ResultBean(T data) {
        this.data = data;
    }

    @JSONField(name = "code")
    public int code = 0;

    @JSONField(name = "msg")
    public String msg = "";

    @JSONField(name = "data")
    public T data = null;


    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return ReflectUtil.dumpFields(this);
    }
}
