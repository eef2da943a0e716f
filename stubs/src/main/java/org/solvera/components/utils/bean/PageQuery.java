package org.solvera.components.utils.bean;

import java.util.List;

/**
 * Stand-in for the platform's paging base, shared by the query classes. pageSize -1 means all;
 * currentPage counts from 1.
 */
public class PageQuery {
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalCount;
    private List<?> resultList;

    /** Counts the matches into totalCount and gives the current page of them. */
    public <T> List<T> page(List<T> matches) {
        totalCount = matches.size();
        if (pageSize < 0) {
            return matches;
        }
        int from = Math.min(Math.max(currentPage - 1, 0) * pageSize, matches.size());
        return matches.subList(from, Math.min(from + pageSize, matches.size()));
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<?> getResultList() {
        return resultList;
    }

    public void setResultList(List<?> resultList) {
        this.resultList = resultList;
    }
}
