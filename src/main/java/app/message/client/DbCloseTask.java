/*
 * Closes the sub-biz's database manager, but only when its current database name equals the scoped
 * name built from the sub-biz and "imsdk.db"; any other database stays open.
 */
package app.message.client;

import imsdk.db.DbManager;
import imsdk.db.DbKeys;
import app.helper.StringUtils2;

public class DbCloseTask implements Runnable {

    public final MessageClient messageClient;
    public final String dbSubBiz;

    public DbCloseTask(MessageClient client, String subBiz) {
        this.messageClient = client;
        this.dbSubBiz = subBiz;
    }

    @Override
    public void run() {
        DbManager dbManager = DbManager.get(dbSubBiz);
        if (StringUtils2.equals(dbManager.getDatabaseName(), DbKeys.buildScopedName(dbSubBiz, "imsdk.db"))) {
            dbManager.close();
        }
    }
}
