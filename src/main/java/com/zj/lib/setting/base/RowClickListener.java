package com.zj.lib.setting.base;

import settings.SettingItem;

/** Hears a click on a row of a settings list (com.cytevex.widget.setting.view.ContainerView). */
public interface RowClickListener {
    void onRowClick(SettingItem descriptor);
}
