/*
 * Mutable bean for shipment tracking: a LogisticCode, a ShipperName and a list of Traces entries,
 * each entry holding context, opName and time strings.
 */
package com.lorbenia.mqds.http.message.order.express;

import java.util.List;

public class OrderExpressModel {

	/**
	 * Field names start with a capital letter while the accessors follow the usual getX and setX
	 * form.
	 */
	private String LogisticCode;
	private String ShipperName;
	private List<Traces> Traces;

	public String getLogisticCode() {
		return LogisticCode;
	}

	public String getShipperName() {
		return ShipperName;
	}

	public List<Traces> getTraces() {
		return Traces;
	}

	public void setLogisticCode(String LogisticCode) {
		this.LogisticCode = LogisticCode;
	}

	public void setShipperName(String ShipperName) {
		this.ShipperName = ShipperName;
	}

	public void setTraces(List<Traces> Traces) {
		this.Traces = Traces;
	}

	/**
	 * As a non-static inner class, each Traces instance belongs to an enclosing OrderExpressModel
	 * instance and must be created through one.
	 */
	public class Traces {

		private String context;
		private String opName;
		private String time;

		public String getContext() {
			return context;
		}

		public String getOpName() {
			return opName;
		}

		public String getTime() {
			return time;
		}

		public void setContext(String context) {
			this.context = context;
		}

		public void setOpName(String opName) {
			this.opName = opName;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
