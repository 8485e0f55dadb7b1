/*
 * Reads and edits the search history table through the DAO from the app's session: listing entries
 * newest first, saving a keyword, and deleting one entry or all of them.
 */
package com.lorbenia.mqds.db;

import com.lorbenia.mqds.App;

import java.util.List;

/**
 * The search history kept in the app's greenDAO session, newest first.
 */
public class AppDbHelper {
    private final SearchHistoryDao searchHistoryDao;

    public AppDbHelper() {
        // The app's DAO session must already exist when this is constructed.
        searchHistoryDao = App.getApp().getDaoSession().getSearchHistoryDao();
    }

    public List<SearchHistory> getSearchHistory() {
        // Ordered by time, then id, both descending, so two entries saved in the same millisecond
        // still list the later insert first.
        return searchHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Time, SearchHistoryDao.Properties.Id).list();
    }

    /**
     * An empty keyword is not kept; a keyword searched again moves to the top instead of showing twice.
     */
    public void saveSearchHistory(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        // Matches the keyword exactly as given, untrimmed, so a keyword with a leading space and
        // the same word without it are kept apart.
        searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.SearchText.eq(keyword))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        searchHistoryDao.insert(new SearchHistory(null, keyword, System.currentTimeMillis()));
    }

    public void deleteSearchHistory(Long id) {
        searchHistoryDao.deleteByKey(id);
    }

    public void deleteAllSearchHistory() {
        searchHistoryDao.deleteAll();
    }
}
