/*
 * Four-string record of one earn-gold method, built by LocalAppManager and the database helper and
 * parsed from server replies. It has no setters, so the strings come only from the constructor or
 * from parsing.
 */
package com.pelmedor.gold.dto;

/**
 * 一种赚金币方法：m_Item1 应用编码，m_Item2 名字（无链接时为界面类名），m_Item3 显示的标题，m_Item4 链接
 */
public class GoldTupleDTO {
	private String m_Item1;
	private String m_Item2;
	private String m_Item3;
	private String m_Item4;

	public GoldTupleDTO(String item1, String item2, String item3, String item4) {
		m_Item1 = item1;
		m_Item2 = item2;
		m_Item3 = item3;
		m_Item4 = item4;
	}

	public String getM_Item1() {
		return m_Item1;
	}

	public String getM_Item2() {
		return m_Item2;
	}

	public String getM_Item3() {
		return m_Item3;
	}

	public String getM_Item4() {
		return m_Item4;
	}
}
