/*
 * Command-line driver: "send" encodes JSON into a command, "receive" decodes a hex frame and
 * prints hasmore and mid, which come back through Out holders; other argument shapes print usage.
 */
package com.valtetor.party.codec.demo;

import com.valtetor.party.codec.ef.Out;
import com.valtetor.party.codec.ef.SendReceiveHelperEF;

/**
 * 示例：send &lt;serviceId&gt; &lt;hasmore&gt; &lt;mid&gt; &lt;json&gt; | receive &lt;hex&gt;
 */
public class CodecExample {

	public static void main(String[] args) throws Exception {
		SendReceiveHelperEF helper = new SendReceiveHelperEF();
		if (args.length == 5 && "send".equals(args[0])) {
			// JSON is the last argument but the first parameter; non-numeric hasmore or mid throws
			// NumberFormatException.
			System.out.println(helper.ServerSendData(args[4], Integer.parseInt(args[2]), Integer.parseInt(args[3]), args[1]));
		} else if (args.length == 2 && "receive".equals(args[0])) {
			Out<Integer> hasmore = new Out<Integer>();
			Out<Integer> mid = new Out<Integer>();
			System.out.println(helper.ServerReceiveData(args[1], hasmore, mid));
			System.out.println("hasmore=" + hasmore.getValue() + " mid=" + mid.getValue());
		} else {
			System.out.println("usage: send <serviceId> <hasmore> <mid> <json> | receive <hex>");
		}
	}

}
