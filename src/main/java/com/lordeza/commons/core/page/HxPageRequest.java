/*
 * Holds paging input for a list query: a 1-based page, a page size and an optional query of any
 * type, defaulting to page 1 of 10 rows; the setters store any int unchecked.
 */
package com.lordeza.commons.core.page;

import io.swagger.annotations.ApiModelProperty;

/**
 * @desc   : 分页请求，pageNum从1开始
 */
public class HxPageRequest<T> {

    /**
     * Page 3 of size 10 starts at offset (3 - 1) * 10 = 20.
     */
    @ApiModelProperty(value = "【选填】页码，从1开始，默认1", example = "1")
    private int pageNum = 1;

    @ApiModelProperty(value = "【选填】每页条数，默认10", example = "10")
    private int pageSize = 10;

    @ApiModelProperty(value = "【选填】查询条件")
    private T query;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public T getQuery() {
        return query;
    }

    public void setQuery(T query) {
        this.query = query;
    }
}
