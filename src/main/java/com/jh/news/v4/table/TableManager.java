package com.jh.news.v4.table;

import android.view.View;

import java.util.List;

/**
 * Lays the bottom menu out from the tables of table.xml, through the screen's IUpdateTableLayout.
 */
public class TableManager {

	private static TableManager tableManager;
	/**
	 * Must be set before setTableOrder, which calls it without a null check.
	 */
	private IUpdateTableLayout updateTableLayout;

	public interface IUpdateTableLayout {
		void initMenuHasNotCustomTable(List<CusTomTable> order, View menuView);

		void initMenuHasCustomTable(List<CusTomTable> order, View menuView);
	}

	public static synchronized TableManager getTableManager() {
		if (tableManager == null) {
			tableManager = new TableManager();
		}
		return tableManager;
	}

	public void setUpdateTableLayout(IUpdateTableLayout updateTableLayout) {
		this.updateTableLayout = updateTableLayout;
	}

	/**
	 * order is sorted already; a custom table (type 4) among them needs the fifth slot.
	 */
	public void setTableOrder(List<CusTomTable> order, View menuView) {
		for (CusTomTable table : order) {
			// One type-4 table is enough to switch layouts. The rest are not looked at.
			if (table.getCusTomIconType() == 4) {
				updateTableLayout.initMenuHasCustomTable(order, menuView);
				return;
			}
		}
		// Also used for an empty order.
		updateTableLayout.initMenuHasNotCustomTable(order, menuView);
	}
}
