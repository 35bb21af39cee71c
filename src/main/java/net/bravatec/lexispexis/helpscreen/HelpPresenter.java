/*
 * Has no state or behaviour; the graph can build it through the empty constructor.
 */
package net.bravatec.lexispexis.helpscreen;

import javax.inject.Inject;

public class HelpPresenter {
    @Inject
    HelpPresenter() {
    }
}
