package com.lorbenia.mqds.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search keyword the user typed, with the time it was last searched.
 */
@Entity
public class SearchHistory {
    @Id(autoincrement = true)
    private Long id;
    private String searchText;
    private long time;

    @Generated(hash = 1905904755)
    public SearchHistory(Long id, String searchText, long time) {
        this.id = id;
        this.searchText = searchText;
        this.time = time;
    }

    @Generated(hash = 1905904755)
    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchText() {
        return this.searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
