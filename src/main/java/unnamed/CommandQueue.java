/*
 * First-in, first-out queue of command packets, locked on the list itself; callers add packets in
 * batches and a consumer takes them one at a time. current holds the last packet poll handed out,
 * and pending is cleared whenever the queue is found empty.
 */
package unnamed;

import java.util.ArrayList;

import com.google.common.base.Stopwatch;

import uk.vallaren.connect.enums.R7CommandType;

public class CommandQueue {
	
	private ArrayList<CommandPacket> queue; 
	public CommandPacket current = null;
	public Boolean pending = false;
	public Stopwatch timer = null;
	
	public CommandQueue() {
		queue = new ArrayList<CommandPacket>();
	}
	
	public CommandPacket poll() {
		CommandPacket command = null;
		
		synchronized(queue) {
			if (queue.size() > 0) {
				command = queue.get(0);
				queue.remove(0);
				current = command;
			} else {
				pending = false;
			}
		}
		
		return command;
	}
	
	public void enqueue(ArrayList<CommandPacket> packets) {
		if (packets != null) {
			synchronized(queue) {
				queue.addAll(packets);
			}
		}
	}
	
	public void removeByType(R7CommandType type) {
		synchronized(queue) {
			ArrayList<CommandPacket> removeSet = new ArrayList<CommandPacket>();
			for (CommandPacket packet : queue) {
				if (packet.getType().equals(type)) {
					removeSet.add(packet);
				}
			}
			// Matches are collected first because removing inside the loop would throw
			// ConcurrentModificationException; removeAll then matches by identity, since
			// CommandPacket does not override equals.
			queue.removeAll(removeSet);
			
			if (queue.size() == 0) {
				pending = false;
			}
		}
	}
	
	public int size() {
		synchronized(queue) {
			return queue.size();
		}
	}
}
