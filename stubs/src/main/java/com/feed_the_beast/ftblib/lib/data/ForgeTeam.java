// Stand-in for FTB Library.
package com.feed_the_beast.ftblib.lib.data;

import com.feed_the_beast.ftblib.lib.EnumTeamColor;

import net.minecraft.util.text.ITextComponent;

public class ForgeTeam {
    private final EnumTeamColor color;
    private final ITextComponent title;

    public ForgeTeam(EnumTeamColor color, ITextComponent title) {
        this.color = color;
        this.title = title;
    }

    public EnumTeamColor getColor() { return color; }
    public ITextComponent getTitle() { return title; }
}
