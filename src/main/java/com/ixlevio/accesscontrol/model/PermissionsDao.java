package com.ixlevio.accesscontrol.model;

/**
 * Room DAO of the cached permission sets, one row per type (1 navbar, 2 complete); PermissionsDao_Impl
 * implements it.
 */
public interface PermissionsDao {
    void upsert(PermissionsData... permissionsData);

    void delete(PermissionsData permissionsData);

    void deleteAll();

    void updatePermissionsData(PermissionsData... permissionsData);

    PermissionsData getPermissionsByType(int type);

    boolean isPermissionExistByType(int type);
}
