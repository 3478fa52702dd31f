/*
 * Fluent builder that collects a command, payload bytes and a sub-business tag, then copies them
 * into a new PacketData on build.
 */
package app.log.util;

import com.kwai.chat.kwailink.data.PacketData;

/**
 * 包数据构造工厂类
 */
public class PacketFactory {

    public static class PacketBuilder {
        public String command;
        public byte[] data;
        public String subBiz;

        public PacketBuilder setCommand(String command) {
            this.command = command;
            return this;
        }

        public PacketBuilder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public PacketBuilder setSubBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        /**
         * Each call creates a fresh PacketData from the current fields, so one builder can produce
         * several packets; fields never set are passed on as null.
         */
        public PacketData build() {
            PacketData packetData = new PacketData();
            packetData.setCommand(command);
            packetData.setData(data);
            packetData.setSubBiz(subBiz);
            return packetData;
        }
    }
}
