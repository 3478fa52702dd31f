/*
 * Fluent wrapper around a greenDAO QueryBuilder. Each public method forwards to the one shared
 * builder and returns this so calls chain, and get hands back the builder to build or run the
 * query. Because every call mutates that same builder, conditions and settings accumulate across
 * calls.
 */
package app.message.db;

import com.kwai.imsdk.msg.KwaiMsgDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class QueryWrapper<T> {
    public final QueryBuilder<T> mBuilder;

    private QueryWrapper<T> whereSeq(boolean between, long seq) {
        if (between && seq > 0) {
            this.mBuilder.where(KwaiMsgDao.Properties.Seq.le(Long.valueOf(seq)), new WhereCondition[0]);
        } else {
            this.mBuilder.where(KwaiMsgDao.Properties.Seq.ge(Long.valueOf(seq)), new WhereCondition[0]);
        }
        return this;
    }

    public QueryWrapper(QueryBuilder<T> builder) {
        this.mBuilder = builder;
    }

    /**
     * desc picks orderDesc over orderAsc, and the chosen direction applies to every given
     * property.
     */
    public QueryWrapper<T> orderBy(boolean desc, Property... properties) {
        if (desc) {
            this.mBuilder.orderDesc(properties);
        } else {
            this.mBuilder.orderAsc(properties);
        }
        return this;
    }

    public QueryBuilder<T> get() {
        return this.mBuilder;
    }

    public QueryWrapper<T> limit(int limit) {
        this.mBuilder.limit(limit);
        return this;
    }

    public QueryWrapper<T> offset(int offset) {
        this.mBuilder.offset(offset);
        return this;
    }

    public QueryWrapper<T> where(WhereCondition cond, WhereCondition... condMore) {
        this.mBuilder.where(cond, condMore);
        return this;
    }

    /**
     * Needs at least two conditions; greenDAO joins them with OR and ANDs the group with any other
     * where conditions.
     */
    public QueryWrapper<T> whereOr(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        this.mBuilder.whereOr(cond1, cond2, condMore);
        return this;
    }
}
