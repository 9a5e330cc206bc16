// Stand-in of NeoForge's RegisterEvent: posted on the mod bus when the host fills its registries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
