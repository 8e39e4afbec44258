/*
 * Registers a "/schematic unlock <name>" command. When it runs, it sends an UnlockSchematicPacket
 * holding the trimmed name and a true flag to the client taken from the command source. register
 * must be called on the dispatcher before the command exists.
 */
package io.github.nornevia.unlockschematics.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.nornevia.unlockschematics.network.ModPackets;
import io.github.nornevia.unlockschematics.network.packets.UnlockSchematicPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class SchematicCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires predicate applies to the whole tree, so "unlock" is unreachable unless
        // m_6761_(2) passes for the source.
        dispatcher.register(Commands.m_82127_("schematic")
                .requires(commandSourceStack -> commandSourceStack.m_6761_(2))
                .then(Commands.m_82127_("unlock")
                        .then(Commands.m_82129_("name", StringArgumentType.word())
                                .executes(SchematicCommand::unlock)
        )));
    }

    private static int unlock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // word() accepts a single unquoted token, so a name can't contain spaces; trim only strips
        // stray surrounding whitespace.
        String schematicFileName = StringArgumentType.getString(context, "name").trim();
        ModPackets.sendToClient(new UnlockSchematicPacket(schematicFileName, true), context.getSource().m_81375_());
        // The command result is 0 even after the packet is sent.
        return 0;
    }
}
